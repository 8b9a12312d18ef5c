/*
 * Exposes the module constants by implementing javaupm_curieimuConstants and declares no members
 * of its own.
 */
package brimelix;

public class javaupm_curieimu implements javaupm_curieimuConstants {
}
