// Stands in for OkHttp's Request (obfuscated name; OkHttp is not served): the request its builder
// describes.
package J0

class c_2(@JvmField val builder: Any)
