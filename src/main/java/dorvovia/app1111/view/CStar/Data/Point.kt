/*
 * Holds a named pair of integer scores, the user's and others'.
 */
package dorvovia.app1111.view.CStar.Data

class Point(var name:String, var myPoint:Int, var otherPoint:Int) {
}
