// Stand-in for outside code of the original build (package I7): the type of MappingFunction's safe cast.
package I7

class u_2
