// Stand-in for the listener types of Firebase's analytics connector (obfuscated tk.b_2, zk.a_2).
package tk

/** A listener of measurement events. */
interface b_2
