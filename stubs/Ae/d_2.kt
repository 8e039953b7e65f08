// Stand-in for a Datadog message lambda (dd-sdk-android-core, not served by the registry) under its
// minified name: builds the "already registered" warning for an SDK instance name.
package Ae

class d_2(private val name: String, private val kind: Int) : () -> String {
    override fun invoke(): String = "An SdkCore with name $name has already been registered."
}
