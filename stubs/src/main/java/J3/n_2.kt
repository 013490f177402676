// Stands in for OkHttp's RequestBody (obfuscated name; OkHttp is not served): a request's body.
package J3

abstract class n_2
