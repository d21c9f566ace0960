/*
 * Keeps a group of components enabled or disabled in step with a toggle button's selection.
 */
package thunderheadeng.gui;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;

public class LinkStatus
{
  // The components are enabled exactly while the button is selected.
  public static void link(final AbstractButton button, final Component[] aComponents)
  {
    ItemListener listener = new ItemListener()
      {
        public void itemStateChanged(ItemEvent e)
        {
          for (Component component : aComponents)
            component.setEnabled(button.isSelected());
        }
      };
    button.addItemListener(listener);
    // Called once with no event so the components match the button's state at once, before any
    // change occurs.
    listener.itemStateChanged(null);
  }
}
