/*
 * Declares an empty class with no fields or methods.
 */
package cool.welearn.xsz.model.rule;

public class RuleBase {
}
