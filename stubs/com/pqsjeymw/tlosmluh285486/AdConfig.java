/*
 * Stand-in for the Airpush ad SDK's AdConfig; no registry serves it. Only the ad type is used.
 */
package com.pqsjeymw.tlosmluh285486;

public class AdConfig {
	public enum AdType { smartwall }
}
