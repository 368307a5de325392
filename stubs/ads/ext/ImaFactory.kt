// Stand-in for media3's IMA extension's IMA factory (l6.j_2, the default ImaUtil.ImaFactory): the
// IMA SDK is not rebuilt, so it makes nothing (see n6.e_2, the no-fill ads loader).
package l6

class j_2
