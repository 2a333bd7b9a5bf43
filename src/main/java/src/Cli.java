package src;

/**
 * Reads the command-line arguments of the command-line program.
 */
public class Cli {
	private final String[] args;

	public Cli(String[] args) {
		this.args = args;
	}

	/**
	 * @return the path of the PDB file, the first argument; without one, prints the usage and ends
	 *         the program with status 1
	 */
	public String parse() {
		if (args.length < 1) {
			System.err.println("usage: java -cp target/classes src.main FILE.pdb");
			// System.exit ends the program here, so args[0] is only read when an argument exists.
			System.exit(1);
		}
		return args[0];
	}
}
