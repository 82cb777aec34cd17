package mediadrm;

import android.media.UnsupportedSchemeException;
import android.util.Log;

import com.huawei.hms.support.log.HMSLog;

import java.util.UUID;

import org.jsoup.nodes.Element;

import drm.DrmUnsupportedException;
import drm.MediaDrmHandle;
import drm.NoOpMediaDrm;
import drm.PlatformMediaDrm;

/** A {@link MediaDrmHandle.Factory} for {@link PlatformMediaDrm}, falling back to {@link NoOpMediaDrm}. */
public final class FrameworkMediaDrmFactory implements MediaDrmHandle.Factory {

  public static final FrameworkMediaDrmFactory INSTANCE = new FrameworkMediaDrmFactory();

  @Override
  public MediaDrmHandle createDrm(UUID uuid) {
    int state = PlatformMediaDrm.DEFAULT_STATE;
    DrmUnsupportedException unsupportedException;
    // Any construction failure ends in a NoOpMediaDrm instead of an exception.
    try {
      return new PlatformMediaDrm(uuid);
    } catch (UnsupportedSchemeException e) {
      unsupportedException = new DrmUnsupportedException(1, e);
    } catch (Exception e) {
      unsupportedException = new DrmUnsupportedException(2, e);
    }
    // 53 is the message's 52-char prefix plus the closing period.
    Log.e("FrameworkMediaDrm",
            new StringBuilder(53 + String.valueOf(
                    uuid).length())
                    .append("Failed to instantiate a FrameworkMediaDrm for uuid: ")
                    .append(uuid)
                    .append(".")
                    .toString());
    return new NoOpMediaDrm();
  }

  /**
   * Returns the whole builder, not only the appended trimmed text.
   */
  public static String appendOwnText(Element element0, StringBuilder sb) {
    sb.append(element0.ownText().trim());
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
