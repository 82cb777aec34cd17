/*
 * Two boolean options, csRequireTeacher and csRequireClassRoom, both true by default. CtInfo
 * passes its instance to the course JSON it builds. Equality, hashing and toString depend on these
 * two flags only.
 */
package com.velnovik.parser.cyvavex.bean.ct;

public class CtOption {
    private boolean csRequireTeacher = true;
    private boolean csRequireClassRoom = true;

    public boolean canEqual(final Object other) {
        return other instanceof CtOption;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CtOption)) return false;
        final CtOption other = (CtOption) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.isCsRequireTeacher() != other.isCsRequireTeacher()) return false;
        if (this.isCsRequireClassRoom() != other.isCsRequireClassRoom()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag adds 79 when true and 97 when false. With both true the result is 1 * 59 + 79
        // = 138, then 138 * 59 + 79 = 8221; with both false it is 9301.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isCsRequireTeacher() ? 79 : 97);
        result = result * PRIME + (this.isCsRequireClassRoom() ? 79 : 97);
        return result;
    }

    public boolean isCsRequireClassRoom() {
        return this.csRequireClassRoom;
    }

    public boolean isCsRequireTeacher() {
        return this.csRequireTeacher;
    }

    public void setCsRequireClassRoom(final boolean csRequireClassRoom) {
        this.csRequireClassRoom = csRequireClassRoom;
    }

    public void setCsRequireTeacher(final boolean csRequireTeacher) {
        this.csRequireTeacher = csRequireTeacher;
    }

    @Override
    public String toString() {
        return "CtOption(csRequireTeacher=" + this.isCsRequireTeacher() + ", csRequireClassRoom=" + this.isCsRequireClassRoom() + ")";
    }
}
