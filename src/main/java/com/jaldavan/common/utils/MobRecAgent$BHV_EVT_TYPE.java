package com.jaldavan.common.utils;

/**
 * Kinds of user behaviour reported to the recommendation service (see TrackingReporter). Named
 * like the project's other enum of this form (AliyunDownloadMediaInfo$Status), which its callers
 * import under this name.
 */
public enum MobRecAgent$BHV_EVT_TYPE {
    expose,
    click,
    like,
    unlike,
    collect,
    comment,
    share
}
