/*
 * A typed Swing combo box; setItems installs a fresh model holding the given items in place of the
 * old list.
 */
package thunderheadeng.gui;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class guiComboBox<T> extends JComboBox<T>
{
  public guiComboBox(T[] items)
  {
    super(items);
  }

  public void setItems(T[] items)
  {
    setModel(new DefaultComboBoxModel<T>(items));
  }
}
