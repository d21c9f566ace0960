/*
 * Looks a text up in the eltabex.Intl resource bundle and falls back to the text itself when the
 * bundle or key is missing.
 */
package eltabex;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Intl
{
  public static String intl(String text)
  {
    try
    {
      return ResourceBundle.getBundle("eltabex.Intl").getString(text);
    }
    catch (MissingResourceException e)
    {
      return text;
    }
  }
}
