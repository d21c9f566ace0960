/*
 * Adds a component to a GridBagLayout container in one call by building GridBagConstraints from
 * plain arguments. addGlue fills the leftover space.
 */
package thunderheadeng.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;

public class GridBagUtil
{
  public static void add(Container container, Component component, int gridx, int gridy,
                         int gridwidth, int gridheight, int insetTop, int insetLeft,
                         int insetBottom, int insetRight, int fill, double weightx,
                         double weighty, int anchor)
  {
    // The arguments are reordered for GridBagConstraints, where weights come before anchor and
    // fill; internal padding is always zero.
    container.add(component, new GridBagConstraints(
      gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
      new Insets(insetTop, insetLeft, insetBottom, insetRight), 0, 0));
  }

  public static void addGlue(Container container)
  {
    // RELATIVE gridy places the glue below the last component added, and its weights of 1.0 take
    // up the spare space both ways.
    add(container, Box.createGlue(), 0, GridBagConstraints.RELATIVE, 1, 1, 0, 0, 0, 0,
        GridBagConstraints.BOTH, 1.0, 1.0, GridBagConstraints.CENTER);
  }
}
