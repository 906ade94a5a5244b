package datamatrix;

import ecc.BlockGroup;

/** One Data Matrix symbol size: its version number, how many codewords it holds and how they split into blocks. */
public final class SymbolVersion {
    public final int versionNumber;
    public final int totalCodewords;
    public final BlockGroup ecBlocks;

    public SymbolVersion(int versionNumber, BlockGroup ecBlocks) {
        this.versionNumber = versionNumber;
        this.ecBlocks = ecBlocks;
        int total = 0;
        for (blocks.BlockSpec spec : ecBlocks.specs) {
            total += spec.count * (spec.dataCodewords + ecBlocks.ecCodewords);
        }
        this.totalCodewords = total;
    }
}
