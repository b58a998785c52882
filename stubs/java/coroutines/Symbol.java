// Stand-in for the coroutines library's internal state symbol (not the real library): a named marker object
// that is only ever compared by identity.
package coroutines;

public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
