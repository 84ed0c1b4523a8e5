/** Stand-in name for androidx.constraintlayout.core.ArrayRow as a SolverVariable client (its update callbacks). */
package solver;

public interface Dependent {
    /** updateFromFinalVariable. */
    void update(SolverSystem system, SolverVariable variable, boolean removeFromDefinition);

    /** updateFromRow. */
    void updateFromDependent(SolverSystem system, Dependent definition, boolean removeFromDefinition);
}
