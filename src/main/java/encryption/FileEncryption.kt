package encryption

// The encrypted-file scheme, as the code names it: the same enum the other encrypted-file callers use.
typealias FileEncryption = q1.c_2
