package app.cipher

typealias DataLengthException = org.bouncycastle.crypto.DataLengthException
