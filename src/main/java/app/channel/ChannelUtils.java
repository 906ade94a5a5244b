package app.channel;

import app.oaid.AppUtils;

/**
 * The channel lookup under the name the web bridge uses: getChannelId is AppUtils', which reads the
 * manifest's UMENG_CHANNEL, then the channel file, then the default.
 */
public abstract class ChannelUtils extends AppUtils {
}
