// Stand-in for Google Mobile Ads: the options type that RecorderConfig carries as its filter, under
// the name the app's code uses. Nothing calls a member of it.
package c6;

public class z_2 {
}
