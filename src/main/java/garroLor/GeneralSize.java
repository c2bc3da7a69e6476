/*
 * Shared pixel sizes for buttons, text fields and check boxes, plus a lenient string-to-int parse.
 */
package garroLor;

public class GeneralSize {
  public static final int iBtnWid01 = 100;
  public static final int iBtnWid02 = 60;
  public static final int iBtnWid03 = 130;
  public static final int iBtnHeight01 = 25;
  public static final int iTxtHeight01 = 25;
  public static final int iCheckHeight01 = 25;

  public static int cnvStrToInt(String s) {
    int ret = 0;
    try {
      // Any parse failure, including null or non-numeric text such as "12a", yields 0.
      ret = Integer.valueOf(s);
    } catch (Exception e) {
      ret = 0;
    }
    return ret;
  }

}
