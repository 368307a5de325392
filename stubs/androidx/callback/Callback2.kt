// Hand-on: callback.Callback2 is kotlin.jvm.functions.Function1 as the DAO actions take a connection.
package callback

typealias Callback2 = (Any) -> Any
