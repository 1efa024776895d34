/*
 * Declares an empty class, which PackageReceiver constructs.
 */
package module

class AppModule
