package mediadrm;

import com.huawei.hms.support.log.HMSLog;

import org.jsoup.nodes.Element;

/**
 * Text helpers the timetable parsers call. The DRM factory that shared this class came from a
 * media library copy; no own code plays media, so it is gone.
 */
public final class FrameworkMediaDrmFactory {

  /**
   * Returns the whole builder, not only the appended trimmed text.
   */
  public static String appendOwnText(Element element, StringBuilder sb) {
    sb.append(element.ownText().trim());
    return sb.toString();
  }

  /**
   * text is the log tag; the message is appended to sb first.
   */
  public static void logError(Exception e, StringBuilder sb, String text) {
    sb.append(e.getMessage());
    HMSLog.e(text, sb.toString());
  }
}
