/*
 * Carries one parser outcome: a code with its message, the tag of the parser that produced it, and
 * whether other parsers may still be tried. It starts as success, code 0 with 成功, the same pair
 * `ErrorMessages` holds for 0. `setCode` keeps code and message in step by looking the message up
 * in `ErrorMessages.INSTANCE`. Writing `code` directly leaves `msg` unchanged. `equals`,
 * `hashCode` and `toString` cover all four fields.
 */
package app.normalize;

public class ParseResult {
    // 错误代码
    public int code = 0;
    // 错误信息
    public String msg = "成功";
    // 解析器名称
    public String parserTag = "";
    // 是否尝试其他解析器
    public boolean tryOtherParser = true;

    /**
     * 编写此方法的目的是设置Code的同时，也设置错误信息，实现一体化联动
     */
    public void setCode(int code) {
        this.code = code;
        // A code absent from `ErrorMessages` sets `msg` to null. `equals`, `hashCode` and
        // `toString` accept this.
        this.msg = ErrorMessages.INSTANCE.messages.get(code);
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ParseResult)) return false;
        final ParseResult other = (ParseResult)o;
        if (!other.canEqual((Object)this)) return false;
        if (this.code != other.code) return false;
        if (this.tryOtherParser != other.tryOtherParser) return false;
        final Object this$msg = this.msg;
        final Object other$msg = other.msg;
        if (this$msg == null ? other$msg != null : !this$msg.equals(other$msg)) return false;
        final Object this$parserTag = this.parserTag;
        final Object other$parserTag = other.parserTag;
        if (this$parserTag == null ? other$parserTag != null : !this$parserTag.equals(other$parserTag)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ParseResult;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.code;
        // 79 and 97 are the hash contributions for true and false.
        result = result * PRIME + (this.tryOtherParser ? 79 : 97);
        final Object $msg = this.msg;
        result = result * PRIME + ($msg == null ? 43 : $msg.hashCode());
        final Object $parserTag = this.parserTag;
        result = result * PRIME + ($parserTag == null ? 43 : $parserTag.hashCode());
        return result;
    }

    public String toString() {
        return new StringBuilder().append("ParseResult(code=").append(this.code).append(", msg=").append(this.msg).append(", parserTag=").append(this.parserTag).append(", tryOtherParser=").append(this.tryOtherParser).append(")").toString();
    }
}
