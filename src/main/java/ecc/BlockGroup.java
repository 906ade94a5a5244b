package ecc;

import blocks.BlockSpec;

/** The error-correction layout of a symbol: error-correction codewords per block and the kinds of data blocks. */
public final class BlockGroup {
    public final int ecCodewords;
    public final BlockSpec[] specs;

    public BlockGroup(int ecCodewords, BlockSpec... specs) {
        this.ecCodewords = ecCodewords;
        this.specs = specs;
    }
}
