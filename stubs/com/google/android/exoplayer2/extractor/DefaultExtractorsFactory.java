// Stand-in for ExoPlayer 2's DefaultExtractorsFactory: extracts nothing.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
