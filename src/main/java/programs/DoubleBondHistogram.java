/*
 * Declares an empty public class with no fields, methods or entry point.
 */
package programs;

public class DoubleBondHistogram {

}
