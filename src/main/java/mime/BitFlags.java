/*
 * A final BitSet subtype that adds no fields or methods of its own.
 */
package mime;

import java.util.BitSet;

public final class BitFlags extends BitSet
{

}
