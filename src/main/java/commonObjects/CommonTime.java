/*
 * Reads the local clock through the deprecated Date getters and returns seconds since midnight.
 * The empty main does nothing.
 */
package commonObjects;

import java.util.Date;

public class CommonTime {

  public static void main(String[] args) {

  }

  /**
   * 現在時刻を秒で取り出す（0時台は25時として扱う）
   * @return int sec
   */
  public static int getTimeSec() {
    int ret = 0;
    Date trialtime = new Date();
    // 秒
    ret = trialtime.getSeconds();
    // 分
    ret += trialtime.getMinutes() * 60;
    // 時
    if (trialtime.getHours() == 0) {
      // Example: 00:01:05 gives 65 + 90000 = 90065, so times just after midnight compare as later
      // than 23:59:59, which is 86399.
      ret += 25 * 60 * 60;
    } else {
      ret += trialtime.getHours() * 60 * 60;
    }
    return ret;
  }

}
