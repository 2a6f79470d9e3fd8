// Stand-in for the Greenfoot engine, which no registry serves: only what the project calls.
package greenfoot;

import java.util.Random;

public class Greenfoot {
	private static final Random random = new Random();
	
	public static int getRandomNumber(int limit) {
		return random.nextInt(limit);
	}
}
