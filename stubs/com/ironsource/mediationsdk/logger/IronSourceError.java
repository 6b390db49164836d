// Stand-in for the ironSource SDK, which no registry here serves: it has no ad to give.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
