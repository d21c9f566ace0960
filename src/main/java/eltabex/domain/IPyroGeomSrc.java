package eltabex.domain;

import thunderheadeng.geometry.objs.IGeom;

// Holds a geometry: the editors' targets.
public interface IPyroGeomSrc
{
  /**
   * AARectangleEditor's rectangle property casts this result to VentGeom when it saves.
   */
  IGeom getGeom();

  void setGeom(IGeom geom);

  // What the flag means is up to the program that holds the targets.
  void setGeom(IGeom geom, boolean flag);
}
