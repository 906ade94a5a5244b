/*
 * Models a media type as a type, a subtype and a read-only parameter map, built directly or parsed
 * from text such as "text/html; charset=utf-8". parse splits the text at the first ';', splits the
 * head on '/', then scans the parameter text character by character, honouring quotes and
 * backslash escapes, and passes the resulting map to the constructor. The constructor copies the
 * parameters into a map ordered by a SortComparator, so toString writes them in that order. equals
 * and hashCode ignore case in type and subtype but compare parameters exactly.
 */
package mime;

import app.sort.SortComparator;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class MediaType2
{
    public final String type;
    public final String subtype;
    public final Map parameters;

    public MediaType2( String type, String subtype, Map parameters )
    {
        // A null type or subtype becomes the wildcard "*".
        this.type = ( type == null ? "*" : type );
        this.subtype = ( subtype == null ? "*" : subtype );
        if( parameters == null )
        {
            this.parameters = Collections.EMPTY_MAP;
        }
        else
        {
            // The parameters are copied and then wrapped as unmodifiable, so later changes to the
            // caller's map do not reach this instance.
            Map treeMap = new TreeMap( new SortComparator( 9 ) );
            for ( Map.Entry entry : (Set<Map.Entry>) parameters.entrySet() )
            {
                treeMap.put( entry.getKey(), entry.getValue() );
            }
            this.parameters = Collections.unmodifiableMap( treeMap );
        }
    }

    public static MediaType2 parse( String s )
    {
        if ( s == null )
            throw new IllegalArgumentException( "String value is null" );
        String type = null;
        String subtype = null;
        String parametersString = null;
        // Only the first ';' ends the type part; any later ones stay in parametersString and
        // separate parameters in the loop below.
        int i = s.indexOf( ";" );
        if ( i > -1 ) {
            parametersString = s.substring( i + 1 ).trim();
            s = s.substring( 0, i );
        }
        String[] arrayOfString = s.split( "/" );

        if ( ( ( arrayOfString.length < 2 ) ) && ( s.equals( "*" ) ) ) {
            type = "*";
            subtype = "*";
        }
        else if ( arrayOfString.length == 2 ) {
            type = arrayOfString[ 0 ].trim();
            subtype = arrayOfString[ 1 ].trim();
        }
        else if ( arrayOfString.length != 2 ) {
            throw new IllegalArgumentException( "Error parsing string: " + s );
        }

        if ( ( parametersString != null ) && ( parametersString.length() > 0 ) ) {
            HashMap map = new HashMap();

            int j;
            // Each pass reads one key and its value, and leaves j just after that parameter's
            // closing ';' or at the end of the text.
            for ( i = 0; i < parametersString.length(); i = j ) {
                int k = parametersString.indexOf( '=', i );
                int m = parametersString.indexOf( ';', i );

                if ( ( k == -1 ) && ( m == -1 ) ) {
                    j = parametersString.length();
                } else if ( k == -1 ) {
                    j = m;
                } else {
                    // The key ends at whichever of '=' and ';' comes first. For "a;b=1" the key
                    // "a" stops at ';', the scan below meets that ';' at once, and "a" maps to "".
                    j = ( ( m != -1 ) && ( m < k ) ) ? m : k;
                }

                String keyString = parametersString.substring( i, j ).trim();
                // Skipping the '=' makes the value start after it; when the key stopped at a ';',
                // j stays on it so the value closes empty.
                if ( ( j < parametersString.length() ) && ( parametersString.charAt(j) == '=' ) )
                    j++;

                StringBuilder strBuilder = new StringBuilder( parametersString.length() - j );

                boolean escape = false;
                // state flips on every unescaped quote, and 1 means inside quotes. The quote
                // characters are dropped, so charset="a;b" yields the value a;b.
                int state = 0;
                // set once an unquoted ';' has closed the current value
                boolean ended = false;
                while ( j < parametersString.length() ) {
                    char nextChar = parametersString.charAt( j );

                    switch ( nextChar )
                    {
                        // A backslash is not stored itself; it makes the next backslash or quote
                        // literal.
                        case '\\':
                            if ( escape == false ) {
                                escape = true;
                            } else {
                                strBuilder.append( nextChar );
                                escape = false;
                            }
                            break;
                        case '"':
                            if ( escape ) {
                                strBuilder.append( nextChar );
                                escape = false;
                            } else {
                                escape = false;
                                state ^= 1;
                            }
                            break;
                        case ';':
                            if ( state == 0 ) {
                                // The value is trimmed and j moves past the ';' so the next key
                                // starts after it. A repeated key overwrites the earlier entry in
                                // the HashMap.
                                map.put( keyString, strBuilder.toString().trim() );
                                j++;
                                ended = true;
                            } else {
                                strBuilder.append( nextChar );
                            }
                            break;
                        default:
                            strBuilder.append( nextChar );
                            escape = false;
                    }
                    if ( ended ) {
                        break;
                    }
                    j++;
                }

                if ( !ended ) {
                    // Stores the last parameter when the text ends without a closing ';'.
                    map.put( keyString, strBuilder.toString().trim() );
                }
            }
            return new MediaType2( type, subtype, map );
        }

        return new MediaType2( type, subtype, Collections.EMPTY_MAP );
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact class, so a subclass instance never compares equal.
        if (object == null || MediaType2.class != object.getClass()) {
            return false;
        }

        MediaType2 otherMediaType = (MediaType2) object;
        if (!(parameters != null ? parameters
                .equals(otherMediaType.parameters) : otherMediaType.parameters == null)) {
            return false;
        }
        if (!subtype.equalsIgnoreCase(otherMediaType.subtype)) {
            return false;
        }
        if (! type.equalsIgnoreCase(otherMediaType.type)) {
            return false;
        }
        return true;
    }

    public String getType() {
        return type;
    }

    @Override
    public final int hashCode()
    {
        // type and subtype are lower-cased here so that values equal under equalsIgnoreCase also
        // hash alike.
        int result = this.type.toLowerCase().hashCode();
        result = result * 31 + this.subtype.toLowerCase().hashCode();
        result = result * 31 +  ( this.parameters != null ? this.parameters.hashCode() : 0 );
        return result;
    }

    @Override
    public final String toString()
    {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append( getType() + "/" + subtype );
        if ( ( this.parameters != null ) || ( this.parameters.size() > 0 ) )
        {
            // Writes each parameter as ;key="value", in the parameter map's order.
            Iterator iterator = this.parameters.keySet().iterator();
            while ( iterator.hasNext() )
            {
                String str = (String) iterator.next();
                strBuilder.append( ";" );
                strBuilder.append( str );
                strBuilder.append( "=\"" );
                strBuilder.append( (String) this.parameters.get(str) );
                strBuilder.append( "\"" );
            }
        }
        return strBuilder.toString();
    }
}
