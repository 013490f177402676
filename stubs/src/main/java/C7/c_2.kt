// Stands in for OpenCV's engine interface (obfuscated name).
package C7

interface c_2
