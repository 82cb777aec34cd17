/*
 * Models a parsed box tree in which every atom carries a 32-bit four-character type. Leaves hold
 * their raw payload bytes. Containers hold separate ordered lists of child leaves and child
 * containers, which callers fill after construction. The lookup helpers return the first direct
 * child of a given type, and the string forms render types as four characters.
 */
package app.media.mp4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.ParsableByteArray;
import app.dom.ScheduleHelper;
import app.dom.ScheduleTextUtils;

public abstract class Mp4Atom {

    public final int atomType;

    public Mp4Atom(int type) {
        this.atomType = type;
    }

    /**
     * 将四字符类型码转为字符串
     */
    public static String typeToString(int type) {
        // Each byte of the type, most significant first, becomes one char, so 0x41424344 yields
        // "ABCD"; bytes above 0x7F become chars U+0080 to U+00FF rather than being decoded.
        StringBuilder result = new StringBuilder(4);
        result.append((char) ((type >> 24) & 0xFF));
        result.append((char) ((type >> 16) & 0xFF));
        result.append((char) ((type >> 8) & 0xFF));
        result.append((char) (type & 0xFF));
        return result.toString();
    }

    @Override
    public String toString() {
        return typeToString(atomType);
    }

    /**
     * 带数据的叶子盒子
     */
    public static final class LeafAtom extends Mp4Atom {
        public final ParsableByteArray payload;

        public LeafAtom(int type, ParsableByteArray payload) {
            super(type);
            this.payload = payload;
        }
    }

    /**
     * 包含子盒子的容器
     */
    public static final class ContainerAtom extends Mp4Atom {
        public final long size;
        public final List<LeafAtom> leaves;
        public final List<ContainerAtom> containers;

        public ContainerAtom(int type, long size) {
            super(type);
            this.size = size;
            this.leaves = new ArrayList<>();
            this.containers = new ArrayList<>();
        }

        /**
         * Linear scan that returns the first direct child container with this type, or null when
         * none matches; grandchildren are never searched.
         */
        public ContainerAtom findContainer(int type) {
            int n = containers.size();
            for(int i = 0; i < n; i++) {
                ContainerAtom atom = containers.get(i);
                if(atom.atomType == type) {
                    return atom;
                }
            }
            return null;
        }

        /**
         * Applies the same first-match, null-if-absent rule, but over leaf children only.
         */
        public LeafAtom findLeaf(int type) {
            int n = leaves.size();
            for(int i = 0; i < n; i++) {
                LeafAtom atom = leaves.get(i);
                if(atom.atomType == type) {
                    return atom;
                }
            }
            return null;
        }
        
        @Override
        public String toString() {
            String leaves = Arrays.toString(this.leaves.toArray());
            String containers = Arrays.toString(this.containers.toArray());
            String str = Mp4Atom.typeToString(this.atomType);
            // The pieces are passed in the order type string, " leaves: ", leaf list, "
            // containers: ", and the container list is appended last; the first argument comes
            // from nested lengthPlus calls that start at 22 and take in the three strings.
            return ScheduleHelper.buildString(ScheduleTextUtils.lengthPlus(containers, ScheduleTextUtils.lengthPlus(leaves, ScheduleTextUtils.lengthPlus(str, 22))), str, " leaves: ", leaves, " containers: ").append(containers).toString();
        }
    }
}
