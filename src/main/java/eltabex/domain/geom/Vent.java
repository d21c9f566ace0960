package eltabex.domain.geom;

import javax.vecmath.Vector3d;

import thunderheadeng.geometry.AABox;
import thunderheadeng.geometry.objs.IGeom;
import thunderheadeng.units.UnitDouble;

public class Vent
{
  // A vent's geometry; it is replaced, never changed.
  public static class VentGeom implements IGeom
  {
    /**
     * Filled by copying, so later changes to the rect argument never reach the vent.
     */
    private final AABox d_rect = new AABox();
    // Null means automatic.
    public final Vector3d normal;
    /**
     * The example and test read fireSpread.d_source unchecked, so their vents always carry one.
     */
    public final FireSpread fireSpread;
    public final Vector3d louver;
    // Null means rectangular.
    public final UnitDouble radius;

    // The vent's rectangle is rect's bounding box.
    public VentGeom(IGeom rect, Vector3d normal, FireSpread fireSpread, Vector3d louver,
                    UnitDouble radius)
    {
      rect.getBoundingBox(d_rect);
      this.normal = normal;
      this.fireSpread = fireSpread;
      this.louver = louver;
      this.radius = radius;
    }

    /**
     * Callers get a copy; changing box leaves d_rect as it was.
     */
    public void getBoundingBox(AABox box)
    {
      d_rect.getBoundingBox(box);
    }
  }
}
