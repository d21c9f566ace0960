/*
 * Contract for an editor panel that shows, checks and writes the geometry of a collection of
 * IPyroGeomSrc targets, and that names its geometry type and faces.
 */
package eltabex.gui.geom;

import java.util.Collection;

import eltabex.domain.IPyroGeomSrc;
import thunderheadeng.geometry.objs.IGeom;
import thunderheadeng.gui.guiPanel;

public interface IGeomEditor<T extends IGeom>
{
  String[] getFaceNames();

  int getNumFaces();

  int[] getFaceOrder(IGeom geom);

  String getGeomName();

  guiPanel getPanel();

  boolean validateData(Collection<? extends IPyroGeomSrc> setTargets, boolean intrinsic,
                       boolean versionCheck);

  void load(Collection<? extends IPyroGeomSrc> setTargets);

  void save(Collection<? extends IPyroGeomSrc> setTargets);
}
