/*
 * Holds a Clock and an initializer error in fields marked transient, so Java serialization skips
 * them.
 */
package units.conversion;

import java.time.Clock;

public class Timestamped {
	
	transient Clock clock;
	
	transient ExceptionInInitializerError eiie;

}
