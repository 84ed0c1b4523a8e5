/*
 * Holds one solver variable: its rank, index, value, two nine-slot weight arrays and a growable
 * list of Dependent clients to notify. Clients register through addClient, and setValue or
 * updateClients calls each of them once and then sets clientCount to zero, so a client must
 * register again to be notified of later changes.
 */
package solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean constant;
    public Dependent[] clients;
    public int rank = -1;
    public int index = -1;
    public int usageCount = 0;
    public final float[] weights = new float[9];
    public final float[] scratchWeights = new float[9];
    public float value;
    public boolean resolved;
    public int type;
    public int clientCount;
    public int auxCount;

    public SolverVariable(int i) {
        this.constant = false;
        // Starts with room for 16 clients; addClient doubles the array when it is full.
        this.clients = new Dependent[16];
        this.clientCount = 0;
        this.auxCount = 0;
        this.type = i;
    }

    public final void addClient(Dependent dependent) {
        int i;
        // Matches by identity, so adding the same client twice keeps one entry; when the scan
        // ends, i equals clientCount.
        for (int i2 = 0; i2 < (i = this.clientCount); i2++) {
            if (this.clients[i2] == dependent) {
                return;
            }
        }
        Dependent[] dependentArr = this.clients;
        // A full array of 16 is copied into one of 32 before the new client goes into slot 16.
        if (i >= dependentArr.length) {
            this.clients = Arrays.copyOf(dependentArr, dependentArr.length * 2);
        }
        Dependent[] dependentArr2 = this.clients;
        int i3 = this.clientCount;
        dependentArr2[i3] = dependent;
        this.clientCount = i3 + 1;
    }

    public final void removeClient(Dependent dependent) {
        int i = this.clientCount;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.clients[i2] == dependent) {
                // Shifts every later client down one slot, which keeps their order: removing b
                // from [a, b, c] leaves [a, c] with clientCount 2. A client that is not present
                // leaves the list unchanged.
                while (i2 < i - 1) {
                    Dependent[] dependentArr = this.clients;
                    dependentArr[i2] = dependentArr[i2 + 1];
                    i2++;
                }
                this.clientCount--;
                return;
            }
        }
    }

    public final void reset() {
        // Type becomes 5 here, not the value given to the constructor.
        this.type = 5;
        this.usageCount = 0;
        this.rank = -1;
        this.index = -1;
        this.value = 0.0f;
        this.constant = false;
        int i = this.clientCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.clients[i2] = null;
        }
        this.clientCount = 0;
        this.auxCount = 0;
        this.resolved = false;
        float[] fArr = this.scratchWeights;
        Arrays.fill(fArr, 0.0f);
    }

    public final void setValue(SolverSystem solverSystem, float f) {
        this.value = f;
        this.constant = true;
        int i = this.clientCount;
        this.index = -1;
        // Each registered client is told about this variable with false as the third argument,
        // then clientCount drops to zero.
        for (int i2 = 0; i2 < i; i2++) {
            this.clients[i2].update(solverSystem, this, false);
        }
        this.clientCount = 0;
    }

    public final void updateClients(SolverSystem solverSystem, Dependent dependent) {
        int i = this.clientCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.clients[i2].updateFromDependent(solverSystem, dependent, false);
        }
        this.clientCount = 0;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SolverVariable solverVariable2 = (SolverVariable) obj;
        // Orders variables by ascending rank; ranks 3 and 7 give -4.
        return this.rank - solverVariable2.rank;
    }

    public final String toString() {
        return "" + this.rank;
    }
}
