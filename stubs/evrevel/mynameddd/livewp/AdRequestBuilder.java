// Stand-in for the ad SDK's ad request builder: the code names the ad SDK's classes inside its own package.
// There is no ad service here, so a request carries nothing.
package evrevel.mynameddd.livewp;

public class AdRequestBuilder {
}
