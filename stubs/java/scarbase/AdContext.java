// Stand-in for the ad SDK's adapter context (not the real SDK): what an adapter and its ad handlers are created in.
package scarbase;

public class AdContext {
}
