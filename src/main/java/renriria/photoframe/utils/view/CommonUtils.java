/*
 * Estimates how wide text appears by counting characters 1–126 as half and all others as one.
 */
package renriria.photoframe.utils.view;

public class CommonUtils {

    private static String TAG = "CommonUtils";

    private static long lastClickTime = 0;
    private static int lastClickViewId;

    private final static int KEY_PREVENT_TS = -20000;

    /**
     * 计算字符显示的长度（英文与数字的显示长度是中文的一半）
     *
     * @param s
     */
    public static long calculateLength(CharSequence s) {
        double len = 0;
        for (int i = 0; i < s.length(); i++) {
            //英文和数字算0.5
            char temp = s.charAt(i);
            if (temp > 0 && temp < 127) {
                len += 0.5;
            } else {//中文算1
                len++;
            }
        }
        // Rounds half up: "ab中" gives 2, and a lone "a" gives 1.
        return Math.round(len);
    }
}
