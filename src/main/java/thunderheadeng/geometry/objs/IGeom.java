/*
 * Any geometry that can write its axis-aligned bounds into an AABox the caller supplies.
 */
package thunderheadeng.geometry.objs;

import thunderheadeng.geometry.AABox;

public interface IGeom
{
  void getBoundingBox(AABox box);
}
