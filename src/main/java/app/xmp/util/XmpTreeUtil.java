package app.xmp.util;

import com.lowagie.text.pdf.PdfEncodings;
import com.lowagie.text.pdf.PdfName;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;

import o8.d1_2;
import o8.h2_2;
import o8.k3_2;
import o8.p3_2;
import o8.q0_2;
import o8.t1_2;
import o8.x2_2;

public class XmpTreeUtil {

    /**
     * Builds a tree of {@link d1_2} nodes from the entries of the map, sorted by key.
     * A leaf holds up to 64 key/value pairs under {@code PdfName.NAMES}. With more entries,
     * the nodes are written through {@code serializeOptions} and their references
     * grouped under {@code PdfName.KIDS}; each such node keeps its first and last key
     * under {@code PdfName.LIMITS}.
     *
     * @param xmpFlat
     *            the entries to place in the tree
     *
     * @param serializeOptions
     *            writes each inner node and gives back its reference
     *
     * @return the root node, or null if the map is empty
     */
    public static d1_2 buildTree(HashMap<String, ? extends h2_2> xmpFlat,
                                 p3_2 serializeOptions) {
        // An empty map gives no tree.
    	if (xmpFlat.isEmpty()) {
            return null;
        }

        // The most entries or kids held by one node.
        int limit = 64;

        String[] keys = new String[xmpFlat.size()];
        keys = xmpFlat.keySet().toArray(keys);
        // Sorting makes each node cover a contiguous key range, which its first/last key pair
        // relies on.
        Arrays.sort(keys);

        // A single node holds all entries when there are few enough.
        if (keys.length <= limit) {
        	d1_2 propNode = new d1_2();
            q0_2 children = new q0_2();
            for (int i = 0; i < keys.length; i++) {
                k3_2 child = new k3_2(keys[i], null);
                children.P.add(child);
                // Key then value, so the list alternates; collectNodeMap reads it in pairs.
                children.Q(xmpFlat.get(keys[i]));
            }
            propNode.c0(PdfName.NAMES, children);
            
            return propNode;
        }

        // Number of leaf nodes.
        int children = (keys.length + limit - 1) / limit;

        // Reused for every upper level, since each level has fewer nodes than the one below.
        t1_2[] kidNodes = new t1_2[children];

        for (int child = 0; child < children; ++child) {
        	int start = child * limit;
        	int end = Math.min(start + limit, keys.length);
        	
        	d1_2 propNode = new d1_2();
            q0_2 nameList = new q0_2();
            // First and last key held by this node.
            k3_2 lowerLimitNode = new k3_2(keys[start], null);
            nameList.P.add(lowerLimitNode);
            // end is exclusive, so end - 1 is the last key held.
            k3_2 upperLimitNode = new k3_2(keys[end - 1], null);
            nameList.P.add(upperLimitNode);
            
            propNode.c0(PdfName.LIMITS, nameList);

            q0_2 childNode = new q0_2();
            for (; start < end; ++start) {
                k3_2 childNameNode = new k3_2(keys[start], null);
                childNode.P.add(childNameNode);
                childNode.Q(xmpFlat.get(keys[start]));
            }
            propNode.c0(PdfName.NAMES, childNode);

           // Only the written node's reference is kept for the next level.
           kidNodes[child] = serializeOptions.u(propNode).a();
        }
 
        // Group the nodes level by level until no more than limit remain.
        int level = limit;
        int nextChildren;
        // Stops once 64 or fewer nodes remain, so the root never has more than 64 kids.
        for (; children > limit; children = nextChildren) {
            level *= limit;
            // level is keys per node at the new level; e.g. 5000 keys: 79 leaves, level 4096, 2
            // nodes holding 64 and 15 leaves.
            nextChildren = (keys.length + level - 1) / level;

            for (int child = 0; child < nextChildren; ++child) {
                int start = child * limit;
                int end = Math.min(start + limit, children);
                
                d1_2 propNode = new d1_2();
                q0_2 nameList = new q0_2();
                // Node child covers keys child*level through (child+1)*level - 1, capped at the
                // last key.
                k3_2 lowerLimitNode = new k3_2(keys[child
                        * level], null);
                nameList.P.add(lowerLimitNode);
                k3_2 upperLimitNode = new k3_2(keys[Math.min(
                        (child + 1) * level, keys.length) - 1], null);
                nameList.P.add(upperLimitNode);
                propNode.c0(PdfName.LIMITS, nameList);
                
                q0_2 childNode = new q0_2();
                for (; start < end; ++start) {
                    childNode.Q(kidNodes[start]);
                }
                propNode.c0(PdfName.KIDS, childNode);

                // Index child is never read again, because later groups read from (child+1)*limit
                // on.
                kidNodes[child] = serializeOptions.u(propNode).a();
            }
        }

        // The root holds the remaining nodes.
        q0_2 childNode = new q0_2();
        for (int child = 0; child < children; ++child) {
            childNode.Q(kidNodes[child]);
        }

        d1_2 propNode = new d1_2();
        propNode.c0(PdfName.KIDS, childNode);

        return propNode;
    }
    
    /**
     * Converts a single byte from Windows-1252 into a byte array presenting
     * the equivalent UTF-8 sequence. Bytes 0x81, 0x8D, 0x8F, 0x90 and 0x9D are
     * replaced by a space.
     * 
     * @param cp1252
     *            a single byte in Windows-1252 encoding
     * @return the UTF-8 bytes, or the input byte if it is below 0x80 or cannot be converted
     */
    public static byte[] convertCp1252Byte(byte cp1252) {
    	// Masking turns the signed byte into 0..255; e.g. (byte)0x80, which is -128, becomes 128.
    	int _cp1252 = cp1252&0xff;
        if (_cp1252 < 0x80) {
            return new byte[] { cp1252 };
        } else if (_cp1252 == 0x81 || _cp1252 == 0x8D || _cp1252 == 0x8F
                || _cp1252 == 0x90 || _cp1252 == 0x9D) {
            return new byte[] { 0x20 };
        } else {
        	try {
        		// Decode the byte as cp1252 and encode the character as UTF-8.
				String oneCharString = new String(new byte[] { cp1252 }, "cp1252");
				return oneCharString.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				return new byte[] { cp1252 };
			}
        }
    }
    
    /**
     * Walks a tree of {@link d1_2} nodes and puts each key/value pair found
     * under {@code PdfName.NAMES} into the map; kids under {@code PdfName.KIDS} are walked
     * recursively.
     * 
     * @param topNode
     *            the node to walk
     * @param map
     *            receives the pairs
     * @param lowerBound
     *            a key left without its value by the previous node, or null
     * @return a key left without its value in this node, or null
     */
    public static k3_2 collectNodeMap(
    		d1_2 topNode,
            HashMap<String,h2_2> map,
            k3_2 lowerBound) {

        // A node with an E4 list is a leaf; R3 is read only when E4 is absent.
        q0_2 bag = (q0_2) x2_2.w(topNode.R(PdfName.NAMES));
        int i = 0;
        if (bag != null) {
        	while (i < bag.size()) {
        		k3_2 pending;
        		if (lowerBound == null) {
        			k3_2 key = (k3_2) x2_2.w(bag.Z(i));
        			i++;
        			// lowerBound was null, so pending is null and lowerBound is cleared after the
        			// put.
        			pending = lowerBound;
        			lowerBound = key;
        		} else {
        			// A key carried over from the previous node takes this node's first entry as
        			// its value.
        			pending = null;
        		}
        		// A key without its value is handed back to the caller.
        		if (i >= bag.size()) {
        			return lowerBound;
        		}
        		map.put(PdfEncodings.convertToString(lowerBound.k(), null), bag.Z(i));
        		i++;
        		lowerBound = pending;
            }
        } else {
        	q0_2 list = (q0_2) x2_2.w(topNode.R(PdfName.KIDS));
            if (list != null) {
            	for (; i < list.size(); i++) {
                	// An unpaired key is passed from each kid to the next, in order.
                	lowerBound = collectNodeMap((d1_2) x2_2.w(list.Z(i)), map, lowerBound);
                }
            }
        }

        // Inner nodes return null too, so a key still unpaired after their last kid is not passed
        // up.
        return null;
    }
}
