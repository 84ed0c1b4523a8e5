/** Stand-in name for androidx.constraintlayout.core.LinearSystem (only passed through to the clients). */
package solver;

public class SolverSystem {
}
