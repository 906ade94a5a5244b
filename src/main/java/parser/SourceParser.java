package parser;

import android.net.Uri;

import java.io.IOException;

import manifest.FeaturedViewModel;

/** Parses the source loaded from uri out of input. */
public interface SourceParser {

    FeaturedViewModel openSource(Uri uri, SourceInput input) throws IOException;
}
