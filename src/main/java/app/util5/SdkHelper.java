package app.util5;

/** Holder type of AppUtils.sdkHelper, which the app declares but never reads: it has no members yet. */
public class SdkHelper {
}
