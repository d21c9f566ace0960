/*
 * A Swing check box built from its label text.
 */
package thunderheadeng.gui;

import javax.swing.JCheckBox;

public class guiCheckBox extends JCheckBox
{
  public guiCheckBox(String text)
  {
    super(text);
  }
}
