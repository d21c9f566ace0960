/*
 * A Swing panel built with the given layout manager, which may be null and set later.
 */
package thunderheadeng.gui;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public class guiPanel extends JPanel
{
  public guiPanel(LayoutManager layout)
  {
    super(layout);
  }
}
